/*
 * Static helpers that fill an attribute detail row. bindDetails writes the value into the label,
 * calls bindSocialIcon for social-category attributes, then calls bindType to look up the type
 * name. A static map, filled once at class load, ties each listed social network to its icon
 * drawable. The class is abstract and package-private, so its helpers are called statically from
 * this package.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import app.helpers.AttributeCategory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

abstract class AttributeViews {

    /**
     * Maps SocialNetwork values to drawable resource ids. A network with no entry gets no icon,
     * though a Facebook label is still replaced in bindSocialIcon.
     */
    static final Map socialIcons=new HashMap();
    static {
        socialIcons.put(AttributeCategory.SocialNetwork.FACEBOOK, R.drawable.icon_facebook);
        socialIcons.put(AttributeCategory.SocialNetwork.SKYPE, R.drawable.icon_skype);
        socialIcons.put(AttributeCategory.SocialNetwork.TWITTER, R.drawable.icon_twitter);
        socialIcons.put(AttributeCategory.SocialNetwork.LINKEDIN, R.drawable.icon_linkedin);
        socialIcons.put(AttributeCategory.SocialNetwork.YAHOO, R.drawable.icon_yahoo);
    }

    /**
     * Binds values to the attribute details view: the value as label,
     * a social icon for social attributes and the matching type name.
     */
    static final void bindDetails(View view, ComplexAttribute attr, List allAttrTypes) {
        ((TextView) view.findViewById( R.id.label )).setText(attr.getValue());
// A null category skips the social check; the social key is compared case-insensitively.
if(attr.getCategory()!=null) {
    if (attr.getCategory().equalsIgnoreCase(AttributeCategory.Category.SOCIAL.getKey())) {
        bindSocialIcon(view, attr);
    }
}
        bindType( view , attr , allAttrTypes ) ;
    }

    /**
     * Does nothing when the type list is null, or for email while email types are hidden.
     * Otherwise it writes the name of the first AttributeType whose id equals the attribute's type
     * id, and leaves the text unchanged when none matches.
     */
    static final void bindType( View view , ComplexAttribute attr , List allAttrTypes )
    {
        if ( allAttrTypes != null ) {
            TextView typeView = (TextView) view.findViewById(R.id.type);
            if ( attr.getCategory() != null
                    && attr.getCategory().equalsIgnoreCase("email") && DCApplication.getInstance().isEmailTypeHidden())
                return;
            Iterator itor = allAttrTypes.iterator();
            for(; itor.hasNext();) {
                AttributeType at = (AttributeType) itor.next();
                if (at.getAttributeTypeId() == attr.getAttributeTypeId()) {
                    typeView.setText(at.getName());
                    break;
                }
            }
        }
    }

    /**
     * Resolves the network from the type name. When an icon exists it hides the type text, using
     * INVISIBLE so the space is kept, and shows the icon. For Facebook the label bindDetails wrote
     * is replaced with a fixed profile string. A null or unknown type name leaves the row as it
     * was.
     */
    static final void bindSocialIcon(View view, ComplexAttribute attr) {
        if ( attr.getAttributeTypeName() != null ) {
            AttributeCategory.SocialNetwork type = AttributeCategory.SocialNetwork.fromName(attr.getAttributeTypeName()) ;
            if ( type != null ) {
                Integer iconId = (Integer) socialIcons.get(type);
                if ( iconId != null ) {
                    ((TextView) view.findViewById( R.id.type )).setVisibility(View.INVISIBLE);
                    ImageView socialView = (ImageView) view.findViewById(R.id.attr_social);
                    socialView.setBackground( ContextCompat.getDrawable( DCApplication.getAppContext(), iconId));
                    socialView.setVisibility(View.VISIBLE);
                }
                if ( type == AttributeCategory.SocialNetwork.FACEBOOK ) {
                    ((TextView) view.findViewById(R.id.label)).setText( view.getContext().getResources().getString( R.string.contact_profile_facebook ));
                }
            }
        }
    }
}
