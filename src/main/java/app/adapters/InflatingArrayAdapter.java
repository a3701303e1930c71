/*
 * Base for array adapters that bind each item into a row inflated from a single layout id. getView
 * inflates a row only when no recycled view is offered, then calls the subclass's bindView for
 * non-null items, so subclasses need only implement binding.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class InflatingArrayAdapter extends ArrayAdapter
{
    protected LayoutInflater inflater ;
    protected int layoutId ;

    public InflatingArrayAdapter( Activity activity , int layoutId , List data )
    {
        super( activity , layoutId , data );
        this.layoutId = layoutId ;
        inflater = LayoutInflater.from( activity );
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object item = getItem(position) ;
        if ( convertView == null ) {
            convertView = createView( item ) ;
        }
        // A null item skips binding, so a recycled row is returned still showing whatever it held
        // before.
        if ( item != null ) bindView( item , convertView , position ) ;
        return convertView ;
    }

    protected View createView( Object data )
    {
        // Inflated with no parent, so the layout root's layout_ attributes are not applied against
        // a parent.
        return inflater.inflate(layoutId, null);
    }

    protected abstract void bindView(Object item, View view, int i) ;
}
