package adapters;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.GroupDataJSON;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.BrowserType;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM;
import com.squareup.moshi.Moshi;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A group's home page JSON made into tiles (GroupDataRM) and shown by the home page's grid
 * (TileAdapter): only top-level tiles at first, each with its Font Awesome icon or the
 * question-mark fallback; a submenu tile's list shows behind a Back tile.
 */
@RunWith(RobolectricTestRunner.class)
public class TileAdapterTest {
    private static final String GROUP = "{\"id\":\"harbor\",\"name\":\"Harbor Club\",\"alerts\":[],\"home\":{"
            + "\"items\":["
            + "{\"id\":1,\"title\":\"Directory\",\"icon\":{\"fa_name\":\"address-book\"},\"action\":{\"view\":\"contacts\"}},"
            + "{\"id\":2,\"title\":\"Racing\",\"icon\":{\"fa_name\":\"no-such-icon\"},\"action\":{\"submenu\":{\"idList\":[3]}}},"
            + "{\"id\":3,\"title\":\"Results\",\"icon\":{\"fa_name\":\"trophy\"},\"action\":{\"url\":\"https://example.org/r\",\"browserType\":\"external\"}}],"
            + "\"topLevelIds\":[1,2]}}";

    @Test
    public void showsTopLevelTilesAndASubmenuBehindBack() throws Exception {
        GroupDataRM group = new GroupDataRM(10L, new Moshi.Builder().build().adapter(GroupDataJSON.class).fromJson(GROUP));
        TileAdapter adapter = new TileAdapter(new HashSet<>());
        adapter.setResults(group.getTileItems());

        assertEquals(2, adapter.getItemCount());
        assertEquals("Directory|{faw-address-book}", row(adapter, 0));
        assertEquals("Racing|{faw-question-circle}", row(adapter, 1));

        TileDataRM racing = adapter.getTile(1);
        adapter.setFilteredTiles(racing.getSubmenuItems());
        assertEquals(2, adapter.getItemCount());
        assertEquals("Back|{faw-arrow-left}", row(adapter, 0));
        assertEquals(-1, adapter.getTile(0).getId());
        assertEquals("Results|{faw-trophy}", row(adapter, 1));
        TileDataRM results = adapter.getTile(1);
        assertEquals("https://example.org/r", String.valueOf(results.getUrl()));
        assertEquals(BrowserType.EXTERNAL, results.getBrowserType());
    }

    private static String row(TileAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat));
        TileViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.bindTile(holder, position);
        return holder.getTitleView().getText() + "|" + holder.getIconView().getText();
    }
}
