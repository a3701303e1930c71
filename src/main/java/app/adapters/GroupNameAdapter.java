/*
 * Shows a list of RApplication.WithGroupName entries as single-text rows, one group name per row.
 * Rows are inflated from simple_item only when none is recycled. A holder in the row tag caches
 * the text view, so later binds skip findViewById.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.List;

public class GroupNameAdapter  extends BaseAdapter
{
    LayoutInflater inflater;
    /**
     * Must be non-null and hold only WithGroupName elements, since getCount and getItem use it
     * directly and getItem casts each element.
     */
    List items;

    public GroupNameAdapter( Context ctx , List items )
    {
        this.items = items ;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public RApplication.WithGroupName getItem( int position )
    {
        return (RApplication.WithGroupName) items.get( position ) ;
    }

    public int getCount()
    {
        return items.size() ;
    }

    public long getItemId(int position)
    {
        // The position doubles as the id, so ids change if the list order changes.
        return position;
    }

    public View getView( int position , View convertView , ViewGroup parent)
    {
        RApplication.WithGroupName withGroup = getItem( position ) ;
        GroupNameHolder holder ;
        // A fresh row gets its holder stored as the tag; a recycled row reuses the tag from its
        // first inflation.
        if ( convertView == null ) {
            convertView = inflater.inflate( R.layout.simple_item , parent, false) ;
            holder = new GroupNameHolder() ;
            holder.nameView = (TextView) convertView.findViewById( R.id.text ) ;
            convertView.setTag(holder);
        } else {
            holder = (GroupNameHolder) convertView.getTag() ;
        }
        holder.nameView.setText( withGroup.groupName );
        return convertView ;
    }

    /**
     * Holds the row's only text view so getView can rebind without a lookup.
     */
    static class GroupNameHolder extends Object
    {
        TextView nameView ;
    } ;
}
