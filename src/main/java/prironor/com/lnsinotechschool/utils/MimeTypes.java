package prironor.com.lnsinotechschool.utils;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

public  class MimeTypes {

    private Map<String, String> mMimeTypes = new HashMap<String, String>();
    private Map<String, Integer> mIcons = new HashMap<String, Integer>();

    public void put(String suffix, String mimetype, int resIcon) {
        put(suffix, mimetype);
        // The icon is keyed by mimetype exactly as passed, while the type table stores it
        // lowercased, so getIcon must be called with the original case.
        mIcons.put(mimetype, resIcon);
    }

    public void put(String suffix, String mimetype) {
        mimetype = mimetype.toLowerCase();
        mMimeTypes.put(suffix, mimetype);
    }

    public String getMimeType(String file) {
        String extension = FileUtils.getExtension(file);
        if (extension.length() > 0) {
            String temp = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
            if (temp != null) {
                return temp;
            }
        }

        extension = extension.toLowerCase();
        String type = mMimeTypes.get(extension);

        if (type == null) {
            type = "*/*"; // means unknown mime type
        }
        return type;
    }

    public int getIcon(String mineType) {
        Integer resid = mIcons.get(mineType);
        if(resid == null)
            return 0;
        return resid;
    }
}
