/*
 * Binds LabeledAttribute items into rows for the group privacy screen, writing a type label and
 * the attribute value. The inherited getView inflates the row and calls bindView, which casts the
 * item and forwards it to bindElement.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupPrivacyFragment;
import app.helpers.AttributeCategory;
import app.helpers.ContactAttributeQuery;

import app.model.LabeledAttribute;

import java.util.List;

public class ElementAdapter extends InflatingArrayAdapter
{
    private ContactAttributeQuery settings ;

    private GroupPrivacyFragment fragment ;

    public ElementAdapter(GroupPrivacyFragment fragment , int layoutId , List data, ContactAttributeQuery settings)
    {
        super( fragment.getActivity() , layoutId , data );
        this.settings = settings ;
        this.fragment = fragment;
    }

    @Override
    protected void bindView(Object item, View view, int position) {
        bindElement( (LabeledAttribute) item , view , position ) ;
    }

    protected void bindElement( LabeledAttribute el, View view , int position)
    {
        TextView labelView = (TextView) view.findViewById( R.id.el_type ) ;
        TextView elValueView = (TextView) view.findViewById( R.id.el_value );

        // Category is compared case-insensitively with the SOCIAL constant's name. Non-social rows
        // join label and category, so "Home" and "phone" give "Home phone", while social rows show
        // the label alone.
        if ( !el.getAttribute().getCategory().equalsIgnoreCase( AttributeCategory.Category.SOCIAL.name()))
            labelView.setText( el.label + " " + el.getAttribute().getCategory() ) ;
        else
            labelView.setText( el.label ) ;
        elValueView.setText( el.getAttribute().getValue() );
    }
}
