/*
 * Static helpers and shared constants for the app. The strings cover storage paths built once from
 * the external storage root, fixed notification texts, file extensions, package names grouped into
 * categories, and a whitelist of packages. The methods wrap PackageManager lookups for installed
 * apps, icons and labels, parse JSON lists with Gson, and format a timestamp. Others pick the
 * newest notification in a list and map a group name to a new dashboard fragment. Nothing here
 * holds state beyond the constants, so each method depends only on its arguments and the device.
 */
package com.q4u.notificationsaver.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.q4u.notificationsaver.data.room.entity.Conversation;
import com.q4u.notificationsaver.data.room.entity.ItemEntity;
import com.q4u.notificationsaver.ui.dashboard.fragment.AllNotificationFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.DynamicGroupFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.EmailFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.SNSFragment;
import com.q4u.notificationsaver.ui.dashboard.fragment.ShoppingFragment;
import com.q4u.notificationsaver.ui.manage_groups.model.GroupList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Constants {
    public static final int RQ_RUNTIME_STORAGE = 1001;
    public static final int RQ_RUNTIME_READCONTACT = 1002;

    /**
     * Read once when the class is first loaded. Every path below is plain concatenation onto it,
     * so each part's leading and trailing slashes decide where the separators fall.
     */
    private static final String BASE_PATH = Environment.getExternalStorageDirectory().toString();
    public static final String APP_ROOT_GALLERY_PATH = "/NotiSaver/";
    public static final String APP_GALLERY_STATUS = "/Story/";
    public static final String APP_GALLERY_MEDIA = "/Media/";
    public static final String APP_DIR_SS = "ScreenShots/";

    /**
     * If BASE_PATH is /storage/emulated/0, this yields /storage/emulated/0/NotiSaver/ScreenShots/
     * with a trailing slash, ready for a file name to be appended.
     */
    public static final String APP_GALLERY_SCREENSHOT = BASE_PATH + APP_ROOT_GALLERY_PATH + APP_DIR_SS;
    public static final String WHATSAPP_MEDIA_PATH_IMAGES = BASE_PATH + "/WhatsApp/Media/WhatsApp Images/";
    public static final String WHATSAPP_MEDIA_PATH_VIDEOS = BASE_PATH + "/WhatsApp/Media/WhatsApp Video/";
    public static final String WHATSAPP_MEDIA_PATH_DOCUMENTS = BASE_PATH + "/WhatsApp/Media/WhatsApp Documents/";
    public static final String WHATSAPP_MEDIA_PATH_VOICE = BASE_PATH + "/WhatsApp/Media/WhatsApp Voice Notes/";
    public static final String WHATSAPP_MEDIA_PATH_GIF = BASE_PATH + "/WhatsApp/Media/WhatsApp Animated Gifs/";
    public static final String WHATSAPP_MEDIA_PATH_AUDIO = BASE_PATH + "/WhatsApp/Media/WhatsApp Audio/";

    public static final String WHATSAPP = "WhatsApp";
    public static final String WHATSAPP_WEB = "WhatsApp Web";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";
    /**
     * Fixed English texts; they do not change with the device language.
     */
    public static final String WAITING_FOR_WIFI = "Waiting for Wi-Fi";
    public static final String CHECKING_NEW_MESSAGE = "Checking for new messages";
    public static final String DELETING_MESSAGES = "Deleting messages...";
    public static final String MESSAGE_DELETED = "This message was deleted";
    public static final String FINISHED_BACKUP = "Finished backup";
    public static final String CHECKING_WEB_LOGIN = "WhatsApp Web is currently active";
    public static final String YOU = "You";
    public static final String BACKUP_PROGRESS = "Backup in progress";
    public static final String BACKUP_PAUSED = "Backup paused";
    public static final String BACKUP_INFO = "Tap for more info";



    /**
     * Each extension includes its leading dot.
     */
    public static final String IS_IMAGE = ".jpg";
    public static final String IS_VIDEO = ".mp4";
    public static final String IS_VOICE = ".mp3";


    /**
     * Built from WHATSAPP_PACKAGE, so changing that constant changes this class name too.
     */
    public static final String WHATSAPP_SETTING_ACTIVITY_PATH = WHATSAPP_PACKAGE + ".SettingsDataUsage";
    public static final String WHATSAPP_STATUS_DIR_GALLERY = "/storage/emulated/0//NotiSaver//Story/";

    /**
     * A compile-time constant: code in other classes that reads it gets the value copied in when
     * it is compiled, so changing it needs those classes rebuilt.
     */
    public static final boolean USER_SETUP_COMPLETED = true;
    public static final String KEY_USER_NAME = "_user_name_";
    public static final String DEFAULT_USER = "default_user";

    /**
     * final fixes only the array reference; any caller can still overwrite its entries. The list
     * begins with this app's own package and shares several values with the CATEGORY constants
     * below.
     */
    public static final String[] WHITELISTED_APPS = {
            "com.q4u.notificationsaver",
            "com.whatsapp",
            "com.facebook.katana",
            "com.skype.raider",
            "com.skype.m2",
            "com.google.android.apps.youtube.music",
            "com.google.android.calendar",
            "com.google.android.deskclock",
            "com.google.android.youtube",
            "com.android.contacts",
            "com.android.settings",
            "com.google.android.apps.photos",
            "com.facebook.lite",
            "com.android.mms",
            "com.google.android.gm",
            "com.android.vending",
            "com.samsung.android.email.provider",
            "com.instagram.android",
            "com.google.android.apps.messaging",
            "com.promessage.message",
            "com.messaging.textrasms.manager",
            "com.jio.messages",
            "com.facebook.orca"
    };

    // an account category packageName
    /**
     * from which we're getting
     * 1. Email notification
     */
    public static final String CATEGORY_EMAIL_GMAIL = "com.google.android.gm";
    public static final String CATEGORY_EMAIL_YAHOOMAIL = "com.yahoo.mobile.client.android.mail";

    /**
     * from which we're getting
     * 1. Shopping notification
     */
    public static final String CATEGORY_SHOPPING_AMAZON = "in.amazon.mShop.android.shopping";
    public static final String CATEGORY_SHOPPING_FLIPKART = "com.flipkart.android";
    public static final String CATEGORY_SHOPPING_PAYTM = "net.one97.paytm";
    public static final String CATEGORY_SHOPPING_MYNTRA = "com.myntra.android";
    public static final String CATEGORY_SHOPPING_NYKAA = "com.fsn.nykaa";


    /**
     * from which we're getting
     * 1. SNS notification
     */
    public static final String CATEGORY_SNS_INSTA = "com.instagram.android";
    /**
     * Same value as WHATSAPP_PACKAGE.
     */
    public static final String CATEGORY_SNS_WHATSAPP = "com.whatsapp";
    public static final String CATEGORY_SNS_FACEBOOK = "com.facebook.katana";
    public static final String CATEGORY_SNS_TIKTOK = "com.zhiliaoapp.musically";
    public static final String CATEGORY_SNS_SKYPE = "com.skype.raider";


    /**
     * returns List<ApplicationInfo> of user-installed and updated system applications in Mobile.
     *
     * @param packageManager
     * @return
     */
    public static List<ApplicationInfo> getAllInstalledApplications(PackageManager packageManager) {
        List<ApplicationInfo> installedApplicationInfo = new ArrayList<>();
        // Flag value 0 asks for no optional data, only the basic ApplicationInfo of each package.
        List<ApplicationInfo> listAppInfo = packageManager.getInstalledApplications(0);
        for (ApplicationInfo applicationInfo : listAppInfo) {
            // updated system package
            if ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                installedApplicationInfo.add(applicationInfo);
            }
            // plain system package is skipped
            else if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            } else {
                // user-installed application
                installedApplicationInfo.add(applicationInfo);
            }
        }
        return installedApplicationInfo;
    }

    public static boolean isSystemPackage(ApplicationInfo app) {
        // Unlike getAllInstalledApplications, this reports true for updated system apps too, since
        // it checks FLAG_SYSTEM alone.
        return ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    /**
     * Deserialize a json string to a java object
     *
     * @param jsonString
     * @param gson
     * @return
     */
    public static List<GroupList> deserializeJson(String jsonString, Gson gson) {

        // The anonymous TypeToken subclass keeps the generic type at run time, so Gson builds a
        // List of GroupList rather than a list of raw maps. A null string gives null, and
        // malformed JSON throws JsonSyntaxException.
        return gson.fromJson(jsonString, new TypeToken<List<GroupList>>() {
        }.getType());
    }

    /**
     * Same as deserializeJson, but for a list of Conversation.
     */
    public static List<Conversation> deserializeJsonForConversation(String jsonString, Gson gson) {

        // Same type capture as deserializeJson, with Conversation as the element type.
        return gson.fromJson(jsonString, new TypeToken<List<Conversation>>() {
        }.getType());
    }

    /**
     * This function gives Drawable of an icon of any app.
     *
     * @param packageName
     * @param context
     * @return
     */
    public static Drawable getAppIcon(String packageName, Context context) {
        Drawable drawable = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // For an unknown package the exception is only printed and null is returned, so
            // callers must handle a null Drawable.
            drawable = packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return drawable;
    }


    /**
     * this function gives an app name from it's package Name
     *
     * @param context
     * @param packageName
     * @return
     */
    public static String getAppNameFromPackageName(Context context, String packageName) {


        String appName = "";
        ApplicationInfo applicationInfo = null;
        final PackageManager pm = context.getPackageManager();
        try {
            // For an unknown package the method returns the initial empty string instead of
            // throwing.
            applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = pm.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }


    public static String getActualTimeFromTimeStamp(long timestamp) {


        // timestamp is milliseconds since the epoch. Only the hour and minute are kept, in 12-hour
        // form with an AM/PM marker in the default locale and time zone, so 14:05 local time gives
        // 02:05 PM in an English locale.
        Date time = new Date(timestamp);
        // A fresh formatter on each call means no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        return sdf.format(time);

    }

    /**
     * give most recent element from the list.
     *
     * @param list
     * @return
     */
    public static ItemEntity getMostRecentItemEntity(List<ItemEntity> list) {

        // The list must be non-empty, since index 0 is read first. Every time must parse as a
        // decimal long, or NumberFormatException is thrown.
        long latest = Long.parseLong(list.get(0).time);
        int positionOfLatestEntity = 0;
        for (int i = 1; i < list.size(); i++) {

            // Strict > keeps the earliest of equal times: times 5, 9, 9 return index 1.
            if (Long.parseLong(list.get(i).time) > latest) {
                latest = Long.parseLong(list.get(i).time);
                positionOfLatestEntity = i;
            }

        }
        return list.get(positionOfLatestEntity);
    }

    /**
     * This function gives Fragent using GroupName
     * @param name
     * @return
     */
    public static Fragment getFragmentByGroupName(String name) {

        int position;
        // Matching is exact and case-sensitive, and a null name throws NullPointerException at
        // this switch.
        switch (name) {
            case "All Notifications":
                position = 0;
                break;
            case "Social Media":
                position = 1;
                break;
            case "Emails":
                position = 2;
                break;
            case "Shopping":
                position = 3;
                break;
            // Any other name falls to -1 and so gets a DynamicGroupFragment.
            default:
                position = -1;
        }

        Fragment fragment = null;

        // A new fragment is built on every call; nothing is cached.
        switch (position) {
            case 0:
                fragment = new AllNotificationFragment();
                break;
            case 1:
                fragment = new SNSFragment();
                break;
            case 2:
                fragment = new EmailFragment();
                break;
            case 3:
                fragment = new ShoppingFragment();
                break;
            default:
                fragment = new DynamicGroupFragment();

        }
        return fragment;
    }

}
