package com.q4u.notificationsaver.ui.skype_message.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.data.repository.Repository;
import com.q4u.notificationsaver.data.room.database.AppDatabase;
import com.q4u.notificationsaver.data.room.entity.Conversation;
import com.q4u.notificationsaver.ui.base.BaseActivity;
import com.q4u.notificationsaver.ui.skype_message.contracts.SkypeConversationContracts;
import com.q4u.notificationsaver.ui.skype_message.presenter.SkypeConversationPresenter;
import com.q4u.notificationsaver.ui.whatsapp_message.adapter.ConversationAdapter;

import java.io.File;
import java.util.List;

/**
 * Every message of one Skype contact with its time; deleted ones in red, a tap copies one, and
 * the menu shares a screenshot of the conversation.
 */
public class SkypeConversationActivity extends BaseActivity implements SkypeConversationContracts.View {
    public static final String KEY_NAME = "name";
    private ConversationAdapter mAdapter;
    private SkypeConversationContracts.Presenter mPresenter;

    public static void start(Activity activity, String name) {
        activity.startActivity(new Intent(activity, SkypeConversationActivity.class).putExtra(KEY_NAME, name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        String name = getIntent().getStringExtra(KEY_NAME);
        setUpToolBar(name, true);
        Repository repository = new Repository(AppDatabase.get(this));
        mAdapter = new ConversationAdapter(name, repository);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mPresenter = new SkypeConversationPresenter(this, repository);
        mPresenter.chatsOf(name);
    }

    @Override
    public void loadConversations(List<Conversation> list) {
        mAdapter.refreshConversation(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_conversation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_screenshot) {
            mPresenter.takeScreenShot(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScreenShotTaken(File imagePath) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imagePath));
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onCleared();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
