/*
 * Shows a grid of tiles. With no filtered list set, it shows the top-level tiles from a Realm
 * list; once one is set, it shows a Back tile followed by that list. Each tile shows its title and
 * a FontAwesome icon, or switches to its second child when its position is marked selected. The
 * selection set is shared with the caller through the constructor. Taps are passed to an optional
 * listener with the tile and its position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome as FontAwesomeRegular
import io.realm.RealmList

/**
 * showingPB is kept by reference, so selections and clear() act on the caller's own set.
 */
class TileAdapter (showingPB : MutableSet<Int>): RecyclerView.Adapter<RecyclerView.ViewHolder> () {
    private var realmResults: RealmList<TileDataRM>? = null
    /**
     * filter returns a new list, so later changes to the RealmList show up only after another
     * setResults call.
     */
    private var topLevelTiles: List<TileDataRM>? = null
    /**
     * When this is non-null it takes priority over topLevelTiles for display.
     */
    private var filteredTiles: List<TileDataRM>? = null

    interface OnTileClickListener {
        fun onTileClicked(aTileDataRM: TileDataRM, position: Int)
    }

    private val selectedPositions : MutableSet<Int> = showingPB
    private var clickListener: OnTileClickListener? = null
    /**
     * Put at position 0 whenever a filtered list is shown; a tap on it reaches the listener like
     * any other tile.
     */
    private val backTile = TileDataRM(offlineID = "-1", description = "", parentFolderID = -1, sortOrder = 0, title = "Back", iconFAName = "arrow-left" )

    fun setClickListener (listener: OnTileClickListener?) {
        this.clickListener = listener
    }

    fun setResults(newResults: RealmList<TileDataRM>?): Unit {
        this.realmResults = newResults
        this.topLevelTiles = newResults?.filter { it.isTopLevel() }
        notifyDataSetChanged()
    }

    /**
     * Passing null goes back to showing the top-level tiles.
     */
    fun setFilteredTiles(filteredTiles: List<TileDataRM>?) {
        this.filteredTiles =  filteredTiles
        notifyDataSetChanged()
    }

    fun clear() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * Marks are stored by position, not by tile, so they stay on the same positions when the
     * displayed list changes.
     */
    fun selectPosition(position: Int) {
        selectedPositions.add(position)
        notifyItemChanged(position)
    }

    /**
     * With a filtered list of 3 tiles there are 4 rows: position 0 is the Back tile and position 1
     * is the first filtered tile; out-of-range positions give null.
     */
    fun getTile (position: Int): TileDataRM? {
        val displayed = getDisplayedTiles()
        if (displayed != null) {
            return displayed.getOrNull(position)
        }
        return topLevelTiles?.getOrNull(position)
    }

    /**
     * Builds a new list on every call, and returns null when no filtered list is set.
     */
    fun  getDisplayedTiles (): List<TileDataRM>?  {
        return filteredTiles?.let { ( listOf(backTile) + it) }
    }

    override fun getItemCount(): Int {
        // This is the filtered size plus one for the Back tile, else the top-level size, else 0.
        return getDisplayedTiles()?.size ?: topLevelTiles?.size ?: 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_gridbutton, parent, false)
        return TileViewHolder(v)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTile(holder as TileViewHolder, position)
    }

    fun bindTile(holder: TileViewHolder, position:Int) {
        val aTile = getTile(position)
        run {
            if (aTile != null) {
                // Selected positions show child 1 and skip the title and icon update.
                if (selectedPositions.contains(position)) {
                    holder.switcher.displayedChild = 1
                } else {
                    holder.switcher.displayedChild = 0
                    holder.titleView.text = aTile.title
                    // For "arrow-left" it checks the key "far_arrow_left" and would show
                    // "{far-arrow-left}"; failing that, it tries the faw_ key, then falls back to
                    // a question-circle icon.
                    val far_faName = "{far-${aTile.iconFAName}}";
                    val far_Key =  "far_" + aTile.iconFAName.replace("-", "_")
                    if (FontAwesomeRegular.icons.contains(far_Key)) {
                        holder.iconView.text = far_faName
                    } else {
                        val fa_faName = "{faw-${aTile.iconFAName}}";
                        val fa_Key = "faw_" + aTile.iconFAName.replace("-", "_")
                        if (FontAwesome.icons.contains(fa_Key)) {
                            holder.iconView.text = fa_faName
                        } else {
                            holder.iconView.text = "{faw-question-circle}"
                        }
                    }
                }
            }
        }

        // The listener is set again on each bind and holds that bind's tile and position; a null
        // tile is ignored in onTileClick.
        holder.itemView.setOnClickListener {view -> onTileClick(aTile, this, position, view) }

    }

    private fun onTileClick(aTile: TileDataRM?, adapter: TileAdapter, position: Int, view: View?) {
        if (aTile != null) {
            adapter.clickListener?.onTileClicked(aTile, position)
        }
    }


}
