package model;

import com.filestack.android.Selection;

import java.util.List;

import state.FragmentState;

/**
 * State of the upload form: the chosen group, the texts typed in and the picked file or photo.
 */
public class FilePickFormState extends FragmentState {
    public String groupName;
    public List groups;
    public List groupNames;
    public int selectedIndex;
    public String name;
    public String description;
    public Selection selectedFile;
    public String photoUri;
    public int spinnerPosition;
}
