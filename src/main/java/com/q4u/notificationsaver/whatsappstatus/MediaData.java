package com.q4u.notificationsaver.whatsappstatus;

import java.io.File;
import java.io.Serializable;

/**
 * One saved status of the gallery: its file, the day it was saved and whether it is selected.
 */
public class MediaData implements Serializable {
    private final String path;
    private final File mFile;
    private final long date;
    private boolean checked;

    public MediaData(File file) {
        mFile = file;
        path = file.getAbsolutePath();
        date = file.lastModified();
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return mFile;
    }

    public long getDate() {
        return date;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
