/*
 * Plays one video file whose path arrives in the launching Intent, and offers share, save,
 * set-as-status and delete actions on it. start puts the path, an epoch-millisecond time string
 * and a status flag into extras that onCreate reads back. onCreate also resolves two folders on
 * external storage (a saved folder picked by the status flag, and a hidden temp folder) and wires
 * the buttons. Share and set-status copy the video into the temp folder while shareboolean is
 * true, so copyFile appends the copy's path to ShareVideoArraylist. Save and delete finish in
 * onActivityResult, and onDestroy wipes the temp folder and the list.
 */
package com.q4u.notificationsaver.whatsappstatus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rtoshiro.view.video.FullscreenVideoLayout;
import com.q4u.notificationsaver.R;
import com.q4u.notificationsaver.utils.FirebaseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class VideoActivity extends BaseActivity {
    /**
     * Pattern gives an abbreviated month, a two-digit day, a comma, a four-digit year, two spaces,
     * then 12-hour hour:minute and an AM/PM marker; the single static instance is only used from
     * onCreate.
     */
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("MMM dd, yyyy  hh:mm a");
    private static final String KEY_TIME_DATE = "timedate";
    private static final String KEY_PATH = "video";
    /**
     * The key's text differs from the field it fills: its boolean goes into isStatus, which makes
     * savedpath pick the Media folder over the Story folder.
     */
    private static final String KEY_COMING_FROM_MEDIA = "isStatus";
    /**
     * Filled from the "boolean_videogallery" extra, which start never puts, so launches through
     * start read the Bundle default of false and the share button is shown.
     */
    boolean boolean_videogallery;
    private Uri myUri;
    private ImageButton imgfullscreen;
    private ImageButton imgplay;
    private LinearLayout save_video;
    private LinearLayout delete_video;
    private LinearLayout share_video;
    private LinearLayout set_videostory;
    private ImageView iv_savedVideo;
    private SeekBar seekBar;
    private TextView textTotal;
    private TextView textElapsed;
    private String timedate;
    private TextView date;
    /**
     * True while a share or set-status copy runs; copyFile then records the destination path and
     * skips the saved toast and preference flags. onResume sets it back to false.
     */
    private boolean shareboolean;
    /**
     * Saved folder from savedpath, used only by the delayed copy after the download screen returns
     * OK.
     */
    private String copypath;
    /**
     * Hidden temp folder from savedpathTemp; share and set-status copies land here, and onDestroy
     * deletes the folder.
     */
    private String copypathtemp;
    private File srcfile;
    private File disfile;
    /**
     * Scratch fields that savedpath and savedpathTemp overwrite in turn; the scan methods read
     * getpathstr when called, so each scan must follow its assignment.
     */
    private File file;
    private String getpathstr;
    /**
     * Set only when a confirmed delete (request 202) comes back.
     */
    private File path;
    boolean isStatus;
    private MediaPreferences mediaPreferences;
    /**
     * The default is replaced in onCreate by the "calling_activity" extra, which may be null; null
     * keeps the button visibility chosen by the gallery branch.
     */
    private String callingActivity = "videoActivity";
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    private ArrayList<String> ShareVideoArraylist;
    private FullscreenVideoLayout videoLayout;
    private RelativeLayout videoControlsView;
    /**
     * Static so it outlives this instance; onResume clears it and finishes the activity when it is
     * true.
     */
    public static boolean previewDelete=false;


    /**
     * Only the path, time string and status flag are sent; the calling_activity and
     * boolean_videogallery extras read in onCreate are not set here.
     */
    public static void start(Activity activity,String path,String timedate,boolean statusVideo) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra(KEY_PATH,path);
        intent.putExtra(KEY_TIME_DATE,timedate);
        intent.putExtra(KEY_COMING_FROM_MEDIA,statusVideo);
        activity.startActivity(intent);
    }

    @Override
    public void initialize() {
        // Fills adsbanner through VideoActivity_ViewBinding; it must run before addView, which
        // would otherwise hit a null field.
        ButterKnife.bind(this);
        adsbanner.addView(getBanner());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseUtils.applyFirebaseAnalytics(VideoActivity.this,FirebaseUtils.AN_STATUS_VIDEO_PLAY);
        Intent i = getIntent();
        String path = i.getStringExtra(KEY_PATH);
        // A bare file path parses to a Uri whose getPath() returns that same path, which the copy
        // and delete code rely on.
        myUri = Uri.parse(path);
        boolean_videogallery = i.getExtras().getBoolean("boolean_videogallery");
        isStatus=i.getExtras().getBoolean(KEY_COMING_FROM_MEDIA,false);
        ShareVideoArraylist = new ArrayList<>();
        timedate = i.getStringExtra(KEY_TIME_DATE);
        callingActivity = i.getStringExtra("calling_activity");

        System.out.println("VideoActivity.onCreate "+myUri+" "+timedate);
        // finish() does not return from onCreate, so the rest of setup still runs for a "0" path
        // before the activity closes.
        if (String.valueOf(myUri).equalsIgnoreCase("0")) {
            finish();
        }
        Toolbar mToolbar = findViewById(R.id.toolbar_main_video);
        mToolbar.setTitle("Video Stroy");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);

        date = findViewById(R.id.date);

        videoLayout = findViewById(R.id.videoview);
        seekBar = findViewById(R.id.vcv_seekbar);
        imgfullscreen = findViewById(R.id.vcv_img_fullscreen);
        imgplay = findViewById(R.id.vcv_img_play);
        textTotal = findViewById(R.id.vcv_txt_total);
        textElapsed = findViewById(R.id.vcv_txt_elapsed);
        share_video = findViewById(R.id.share_video);
        set_videostory = findViewById(R.id.set_status_video);
        save_video = findViewById(R.id.saved_video);
        delete_video = findViewById(R.id.delete_video);
        iv_savedVideo = findViewById(R.id.iv_savedVideo);


        mediaPreferences=new MediaPreferences(this);
        videoLayout.setActivity(this);
        // savedpath reads isStatus, so it has to run after that extra is read; savedpathTemp on
        // the next line then overwrites the shared file and getpathstr fields.
        copypath = this.savedpath();
        copypathtemp = this.savedpathTemp();





        // Both branches show save, delete and set-status; only the non-gallery branch also shows
        // share.
        if (boolean_videogallery) {
            save_video.setVisibility(View.VISIBLE);
            delete_video.setVisibility(View.VISIBLE);
            set_videostory.setVisibility(View.VISIBLE);
        }
        else
        {
            save_video.setVisibility(View.VISIBLE);
            share_video.setVisibility(View.VISIBLE);
            delete_video.setVisibility(View.VISIBLE);
            set_videostory.setVisibility(View.VISIBLE);
        }
        // setVideoURI can throw IOException; it is printed and the screen stays open without
        // playback.
        try {
            videoLayout.setVideoURI(myUri);
            videoLayout.setShouldAutoplay(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("VideoActivity", "Hello onCreate calling from " + callingActivity);
        // These settings override the ones above: a DashboardStoriesAdapter caller gets save with
        // the gallery icon and no delete, and any other non-null caller gets delete without save.
        if(callingActivity!=null){
            if(callingActivity.equalsIgnoreCase("DashboardStoriesAdapter")){
                delete_video.setVisibility(View.GONE);
                save_video.setVisibility(View.VISIBLE);
                iv_savedVideo.setVisibility(View.VISIBLE);
                iv_savedVideo.setImageResource(R.drawable.ic_save_in_gallery);
            }else{
                delete_video.setVisibility(View.VISIBLE);
                save_video.setVisibility(View.GONE);
                iv_savedVideo.setVisibility(View.GONE);
                iv_savedVideo.setImageResource(R.drawable.fab_src);
            }
        }


        share_video.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // Set before the copy so copyFile adds the temp path to ShareVideoArraylist and
                // shows no saved toast.
                shareboolean = true;
                videoLayout.pause();
                Bundle params=new Bundle();
                params.putInt("StatusShareVideo", v.getId());
                FirebaseUtils.applyFirebaseAnalytics(VideoActivity.this,FirebaseUtils.AN_STATUS_VIDEO_PLAY_SHARE);

                // The destination is the temp folder plus the source file name, so each press
                // appends the same path again and get(0) names that copy.
                if (myUri != null && copypathtemp!=null) {
                    copyFileOrDirectory(myUri.getPath(), copypathtemp,true);

                    if (ShareVideoArraylist != null) {
                        Log.d("VideoActivity", "Hello onClick  "+ShareVideoArraylist.size());
                        AppUtils.shareImage(VideoActivity.this,Uri.parse("file://"+ShareVideoArraylist.get(0)));
                    }
                }
                ads_showFullAds();

            }
        });

        // The copy to copypath does not happen here; it waits for AttachmentDownload to return
        // RESULT_OK under request code 801.
        save_video.setOnClickListener(v -> {
            FirebaseUtils.applyFirebaseAnalytics(VideoActivity.this,FirebaseUtils.AN_STATUS_VIDEO_PLAY_SAVED);
            if (myUri != null) {
                videoLayout.pause();
                Intent intent = new Intent(VideoActivity.this, AttachmentDownload.class);
                intent.putExtra("className", "VideoActivity");
                intent.putExtra("fileUriImage",myUri.getPath());
                intent.putExtra("copypath",copypath);
                ArrayList<String> arrayListPathSave=new ArrayList<>();
                arrayListPathSave.add("NA");
                intent.putStringArrayListExtra("fileUriImageList",arrayListPathSave);
                startActivityForResult(intent,801);

            }
        });

        if(timedate!=null)

        {
            // timedate is epoch milliseconds sent as a string.
            long timestr = Long.parseLong(timedate);
            // DateFormat.format(Object) takes the boxed Long as milliseconds; a non-numeric
            // timedate makes parseLong throw NumberFormatException.
            date.setText(DATEFORMAT.format(timestr));
        }

        set_videostory.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                videoLayout.pause();
                FirebaseUtils.applyFirebaseAnalytics(VideoActivity.this,FirebaseUtils.AN_STATUS_VIDEO_PLAY_SET_SATUS);
                shareboolean = true;
                // This copy fills ShareVideoArraylist, so it must finish before the list is passed
                // to PostWA_Status; the list holds this copy alone.
                ShareVideoArraylist.clear();
                copyFileOrDirectory(myUri.getPath(), copypathtemp,true);
                Intent in = new Intent(VideoActivity.this, PostWA_Status.class);

                in.putStringArrayListExtra(PostWA_Status.KEY_FILEPATH_VIDEO,ShareVideoArraylist);
                startActivity(in);

            }
        });

        delete_video.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                FirebaseUtils.applyFirebaseAnalytics(VideoActivity.this,FirebaseUtils.AN_STATUS_VIDEO_PLAY_DELETE);
                videoLayout.pause();
                // The downloaded flag is cleared right after the confirmation screen opens,
                // whether or not the user then confirms the delete.
                deleteImage();
                mediaPreferences.setdownloadedboolean(false);
            }
        });

    }


    /**
     * Copies src into dstDir under its own name, descending into directories: for example, src
     * /a/v.mp4 with dstDir /t gives /t/v.mp4, and a folder /a/d becomes /t/d with each child
     * copied inside it. Every exception, including an IOException from copyFile, is caught and
     * printed, so callers cannot tell whether the copy succeeded.
     */
    public void copyFileOrDirectory(String srcDir, String dstDir,boolean tempSave) {

        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());
            if (src.isDirectory()) {
                String files[] = src.list();
                int filesLength = files.length;
                for (int i = 0; i < filesLength; i++) {
                    String childPath = new File(src, files[i]).getPath();
                    String dstPath = dst.getPath();
                    copyFileOrDirectory(childPath, dstPath,tempSave);
                    System.out.println("my video dir if " + childPath + " " + dstPath);

                }
            } else {
                copyFile(src, dst,tempSave);
                System.out.println("my video dir else " + src.getPath() + " " + dst.getPath());

            }
        }catch (Exception e){
            System.out.println("qsdafqhakj " + e );
            e.printStackTrace();
        }
    }




    /**
     * Creates dst's parent folders, records dst when shareboolean is set, then overwrites dst with
     * src's bytes using FileChannel.transferFrom. A dst that did not exist counts as a fresh save
     * (preference flags and saved toast unless sharing); an existing dst gets the already-saved
     * toast unless tempsave is true, and it is still overwritten.
     */
    public void copyFile(File src, File dst,boolean tempsave) throws IOException {
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        FileChannel in = null;
        FileChannel out = null;

        System.out.println("MY LOG CHECK 01");

        // The path is recorded before any bytes move, so it stays in the list even if the copy
        // below throws.
        if(shareboolean)
            ShareVideoArraylist.add(dst.getPath());

        if (!dst.exists()) {
            dst.createNewFile();
            System.out.println("MY LOG CHECK 02 ggfahsdgfahj "+dst.getPath());
            if (!shareboolean) {

                    mediaPreferences.setdownloadedboolean(true);
                    mediaPreferences.setDummyDownload(true);
                    Toast.makeText(this,getResources().getString(R.string.saved_video_toast),Toast.LENGTH_LONG).show();
            }
        } else {
            System.out.println("MY LOG CHECK override");
            if (!tempsave)
            Toast.makeText(this, "This video is already saved ", Toast.LENGTH_LONG).show();

        }


        try {
            System.out.println("MY LOG CHECK 03");
            in = new FileInputStream(src).getChannel();
            out = new FileOutputStream(dst).getChannel();


            // Transfer bytes from in to out

            out.transferFrom(in, 0, in.size());


        } finally {
            if (in != null) {
                in.close();
                System.out.println("MY LOG CHECK 04");
            }
            if (out != null) {
                System.out.println("MY LOG CHECK 05");
                out.close();
            }
        }
    }


    /**
     * Resolves NotiSaver/Media for status videos and NotiSaver/Story otherwise, under the external
     * storage root. Only NotiSaver itself is created (mkdir, or mkdirs on the file's parent); the
     * Media or Story folder is made later by copyFile's mkdirs on the first save.
     */
    private String savedpath() {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard, "/NotiSaver/");
        if (isStatus) {
            if (dir.exists()) {

                file = new File(dir, "/Media/");
                getpathstr = file.getAbsolutePath();
                file.getParentFile().mkdirs();
                this.scanSavedPath();
            } else {
                dir.mkdir();
                file = new File(dir, "/Media/");
                getpathstr = file.getAbsolutePath();
                System.out.println("my file saved path " + getpathstr);
                scanSavedPath();
            }
        } else {
            if (dir.exists()) {

                file = new File(dir, "/Story/");
                getpathstr = file.getAbsolutePath();
                file.getParentFile().mkdirs();
                this.scanSavedPath();
            } else {
                dir.mkdir();
                file = new File(dir, "/Story/");
                getpathstr = file.getAbsolutePath();
                System.out.println("my file saved path " + getpathstr);
                scanSavedPath();
            }
        }
        return getpathstr;
    }

    /**
     * Asks the media scanner to scan the path in getpathstr as video/mp4; when the scan completes,
     * it broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the Uri the scanner returned.
     */
    private void scanSavedPath() {

        MediaScannerConnection.scanFile(this, new String[]{getpathstr}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

                System.out.println("completed");

                Intent mediaScanIntent =
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                sendBroadcast(mediaScanIntent);
            }
        });
    }


    /**
     * Writes a copy of src into destination under src's name using transferTo; the source file is
     * left in place.
     */
    private void moveFile(File src, File destination) throws IOException {

        File dst = new File(destination, src.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel = new FileInputStream(src).getChannel();

            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * Copies sourceFile onto destFile, creating destFile first when needed. A missing source is
     * only printed, and the FileInputStream that follows then throws FileNotFoundException, which
     * is caught. Each channel is closed in its own try, so one failed close does not skip the
     * other.
     */
    public void copyfile(File sourceFile, File destFile) {
        if (!sourceFile.exists()) {
            System.out.println("Source File Not Found!");
        }

        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
                System.out.println("Destination file doesn't exist. Creating one!");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            if (destination != null && source != null) {
                destination.transferFrom(source, 0, source.size());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (destination != null) {
                try {
                    destination.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Sends a local broadcast with action "custom-event-name" and a boolean "message" extra, which
     * reaches receivers in this app process only; any exception is ignored.
     */
    private void sendMessage(Boolean value) {
        try {
            Intent intent = new Intent("custom-event-name");
            intent.putExtra("message", value);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }catch (Exception e){

        }
        System.out.println("12345 send the message ");

    }
    /**
     * Passes the video's file path under the "username" key; the file is removed only if the
     * confirmation screen returns RESULT_OK for request 202.
     */
    private void deleteImage() {
        Intent i = new Intent(
                this,
                ChatMessageDeleteActivity.class);
        i.putExtra("file_type","videoActivity");
        i.putExtra("username",myUri.getPath());
        startActivityForResult(i, 202);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("on restart");
    }

    @Override
    public int getLayoutID() {
        return R.layout.videofragment_whatsapp;
    }


    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("on pause");

    }

    /**
     * Deletes the whole temp folder, including any copy just handed to a share target or
     * PostWA_Status, then empties the path list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(copypathtemp!=null){

            deletePermanent(new File(copypathtemp));
            Log.d("VideoActivity", "Hello onDestroy copy path " + ShareVideoArraylist.size());

        }
        ShareVideoArraylist.clear();
        Log.d("VideoActivity", "Hello onDestroy  "+ShareVideoArraylist.size());


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to this screen, so a later save copy counts as a real save
        // again.
        shareboolean = false;
        System.out.println("on resume");
        System.out.println("on resume my uri is here delete "+myUri);

        videoLayout.start();

        // Checked after playback restarts, so a raised flag closes the screen as soon as it
        // becomes visible.
        if(previewDelete){
            previewDelete=false;
            finish();
        }



    }

    /**
     * Resolves the dot-prefixed temp folder inside "Video Downloader" on external storage,
     * creating only "Video Downloader"; the temp folder itself appears on the first copy through
     * copyFile's mkdirs.
     */
    private String savedpathTemp() {


        File sdCard = Environment.getExternalStorageDirectory();


        File dir = new File(sdCard, "/Video Downloader/");
        if (dir.exists()) {

            file = new File(dir, ".WhatsApp story temp M24/");
            getpathstr = file.getAbsolutePath();
            file.getParentFile().mkdirs();
            this.scanTempPath();
        } else {
            dir.mkdir();
            file = new File(dir, ".WhatsApp story temp M24/");
            getpathstr = file.getAbsolutePath();
            System.out.println("my file saved path " + getpathstr);
            scanTempPath();
        }
        return getpathstr;
    }

    /**
     * Same scan and broadcast as scanSavedPath, run on the temp folder path.
     */
    private void scanTempPath() {
        MediaScannerConnection.scanFile(this, new String[]{getpathstr}, new String[]{"video/mp4"}, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

                System.out.println("completed");

                Intent mediaScanIntent =
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                sendBroadcast(mediaScanIntent);
            }
        });
    }




    /**
     * Deletes depth-first, children before their folder, ANDing each result so that one failure
     * makes the call return false while the remaining deletes are still tried. For example, in a
     * folder with two files where one delete fails, the result is false and the folder delete
     * fails too because the folder is not empty. Null or missing input returns false.
     */
    private boolean deletePermanent(File fileOrDirectory) {
        System.out.println("");
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            boolean successfulOperation = true;
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    successfulOperation &= deletePermanent(child);
                }
                successfulOperation &= fileOrDirectory.delete();
            } else if (fileOrDirectory.isFile()) {
                successfulOperation = fileOrDirectory.delete();
            }
            return successfulOperation;
        }

        return false;
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 200, OK calls onRestart directly, which only logs, and a cancel goes back.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            onRestart();
        } else if (requestCode == 200 && resultCode == RESULT_CANCELED) {
            onBackPressed();
        }
        if (requestCode == 202 && resultCode == RESULT_OK) {
            path = new File(myUri.getPath());
            // The returned value is only printed; the file itself is removed by path.delete()
            // below.
            boolean deleted = AppUtils.deleteFileFromMediaStore(getContentResolver(),new File(myUri.getPath()));
            // path was assigned just above, so this block always runs and the later finish() is
            // reached as well.
            if (path != null) {
                System.out.println("delete here on fun " + deleted);
                path.delete();

                Toast.makeText(this, getResources().getString(R.string.delete), Toast.LENGTH_SHORT).show();

                finish();
            }
            finish();


        }
        else if (requestCode == 801 && resultCode == RESULT_OK) {
            // Tells local receivers that a save happened before the copy runs; the delayed copy
            // passes tempSave false, so the saved or already-saved toast is shown.
            sendMessage(true);
            // copy into the saved folder shortly after the download screen returns
            new Handler().postDelayed(() -> {
                copyFileOrDirectory(myUri.getPath(), copypath,false);
            }, 500);
        }
    }


}
