/*
 * Maps file-source names such as camera, device and cloud services to their icon, label and color
 * resource ids, using filestack-prefixed resources. All entries are created once in the static
 * initializer when the class loads, and they never change afterward. getIconResource is the only
 * lookup, and it returns the icon for a known name. An ordered list of the twelve names is also
 * kept alongside the map.
 */
package app.sources;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SourceRegistry {
    /**
     * Holds the twelve source names in a fixed order, separate from the map, whose HashMap
     * iteration order is not defined.
     */
    private static final List<String> sourceNames;
    private static final Map<String, SourceInfo> sourceInfos = new HashMap();

    /**
     * Holds one source's name and resource ids; only the icon id has a getter.
     */
    public static class SourceInfo {
        private int colorRes;
        private int iconRes;
        private int labelRes;
        private String name;

        public int getIconRes() {
            return this.iconRes;
        }

        SourceInfo(String name, int iconRes, int labelRes, int colorRes) {
            this.name = name;
            this.iconRes = iconRes;
            this.labelRes = labelRes;
            this.colorRes = colorRes;
        }
    }

    /**
     * Returns a boxed Integer so that an unknown name, with no entry in the map, can yield null
     * instead of a valid resource id.
     */
    public static Integer getIconResource(String sourceName) {
        SourceInfo sourceInfo = sourceInfos.get(sourceName);
        if (sourceInfo == null) {
            return null;
        }
        return Integer.valueOf(sourceInfo.getIconRes());
    }

    static {
        ArrayList arrayList = new ArrayList();
        // The list is assigned to the field before it is filled; all of this runs inside the class
        // initializer, before any other code can read the field.
        sourceNames = arrayList;
        arrayList.add("camera");
        arrayList.add("device");
        arrayList.add("googledrive");
        arrayList.add("facebook");
        arrayList.add("instagram");
        arrayList.add("dropbox");
        arrayList.add("picasa");
        arrayList.add("onedrive");
        arrayList.add("gmail");
        arrayList.add("box");
        arrayList.add("clouddrive");
        arrayList.add("github");
        Map<String, SourceInfo> map = sourceInfos;
        map.put("camera", new SourceInfo("camera", R.drawable.filestack__ic_source_camera, R.string.filestack__source_camera, R.color.filestack__theme_source_camera));
        map.put("device", new SourceInfo("device", R.drawable.filestack__ic_source_device, R.string.filestack__source_device, R.color.filestack__theme_source_device));
        map.put("facebook", new SourceInfo("facebook", R.drawable.filestack__ic_source_facebook, R.string.filestack__source_facebook, R.color.filestack__theme_source_facebook));
        // The "picasa" entry uses the Google Photos icon, label and color resources.
        map.put("picasa", new SourceInfo("picasa", R.drawable.filestack__ic_source_google_photos, R.string.filestack__source_google_photos, R.color.filestack__theme_source_google_photos));
        map.put("instagram", new SourceInfo("instagram", R.drawable.filestack__ic_source_instagram, R.string.filestack__source_instagram, R.color.filestack__theme_source_instagram));
        // The "clouddrive" entry uses the Amazon Drive resources.
        map.put("clouddrive", new SourceInfo("clouddrive", R.drawable.filestack__ic_source_amazon_drive, R.string.filestack__source_amazon_drive, R.color.filestack__theme_source_amazon_drive));
        map.put("box", new SourceInfo("box", R.drawable.filestack__ic_source_box, R.string.filestack__source_box, R.color.filestack__theme_source_box));
        map.put("dropbox", new SourceInfo("dropbox", R.drawable.filestack__ic_source_dropbox, R.string.filestack__source_dropbox, R.color.filestack__theme_source_dropbox));
        map.put("googledrive", new SourceInfo("googledrive", R.drawable.filestack__ic_source_google_drive, R.string.filestack__source_google_drive, R.color.filestack__theme_source_google_drive));
        map.put("onedrive", new SourceInfo("onedrive", R.drawable.filestack__ic_source_onedrive, R.string.filestack__source_onedrive, R.color.filestack__theme_source_onedrive));
        map.put("github", new SourceInfo("github", R.drawable.filestack__ic_source_github, R.string.filestack__source_github, R.color.filestack__theme_source_github));
        map.put("gmail", new SourceInfo("gmail", R.drawable.filestack__ic_source_gmail, R.string.filestack__source_gmail, R.color.filestack__theme_source_gmail));
    }
}
