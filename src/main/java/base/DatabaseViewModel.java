package base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

/**
 * Base of the view models that read the app database.
 */
public abstract class DatabaseViewModel extends AndroidViewModel {

    public DatabaseViewModel(@NonNull Application application) {
        super(application);
    }

    protected AppDatabase getDb() {
        return AppDatabase.getDatabase(getApplication());
    }
}
