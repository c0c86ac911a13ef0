/*
 * Shows the trans_layout screen and closes it either when rel_tran is tapped or 3000 ms after
 * onCreate, whichever comes first.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.q4u.notificationsaver.R;

@Deprecated
public class StatusUploadActivity extends AppCompatActivity {
    RelativeLayout rel_tran;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trans_layout);

        rel_tran = findViewById(R.id.rel_tran);
        rel_tran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The no-argument Handler posts to the looper of the thread running onCreate, so the
        // delayed finish runs on the UI thread.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 3000);
    }
}
