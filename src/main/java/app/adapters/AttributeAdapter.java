/*
 * Renders contact attributes as list rows by binding each ComplexAttribute into a recycled row
 * view. The inherited getView supplies the row and calls bindView, which casts the item and hands
 * it to bindAttribute. That method sets the type text and passes value and social-icon display to
 * AttributeViews.bindDetails. It then toggles favorite icons by category, shows a lock icon from
 * the privacy map, and for addresses attaches a click handler that opens directions. Because rows
 * are reused, each bind first clears any earlier click listener, so a non-address row never keeps
 * an address row's handler.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import app.helpers.AttributeCategory;

import java.util.List;
import java.util.Map;

public  class AttributeAdapter extends InflatingArrayAdapter {
    /**
     * Keyed by attribute id with Boolean values: true shows the locked drawable, false the
     * unlocked one, and an id missing from the map hides the icon. A null map leaves the privacy
     * icon exactly as the recycled row had it.
     */
    private Map privacyMap ;
/**
 * Used only by the address click handler to start map intents and show the error toast; if it is
 * null the click does nothing.
 */
private Activity activity ;
    public AttributeAdapter(Activity activity, int layoutId, List data, Map privacyMap) {
        super( activity , layoutId , data );

        this.privacyMap = privacyMap ;
        this.activity = activity;
    }

    /**
     * Hides only the favorite icons tied to the attribute's category, matched case-insensitively:
     * the mail icon for email, the text and phone icons for phone. Other categories change
     * nothing.
     */
    private void hideFavIcons(View row, ComplexAttribute attr){
        if (attr.getCategory().equalsIgnoreCase(AttributeCategory.Category.EMAIL.getKey()))
        {
            ImageView iv_mail_fav = (ImageView) row.findViewById(R.id.mail_fav);
            if (iv_mail_fav.getVisibility() == View.VISIBLE)
                iv_mail_fav.setVisibility(View.GONE);
        }
        else if (attr.getCategory().equalsIgnoreCase(AttributeCategory.Category.PHONE.getKey()))
        {
            ImageView iv_text_fav = (ImageView) row.findViewById(R.id.text_fav);
            if (iv_text_fav.getVisibility() == View.VISIBLE)
                iv_text_fav.setVisibility(View.GONE);

            ImageView iv_phone_fav = (ImageView) row.findViewById(R.id.phone_fav);
            if (iv_phone_fav.getVisibility() == View.VISIBLE)
                iv_phone_fav.setVisibility(View.GONE);
        }
    }

    /**
     * Each icon follows its own flag, so a phone attribute can show the phone icon while hiding
     * the text icon. Icons of categories other than the attribute's keep whatever state the
     * recycled row had.
     */
    private void showFavIcons(View row , ComplexAttribute attribute){
        if (attribute.getCategory().equalsIgnoreCase(AttributeCategory.Category.PHONE.getKey()))
        {
            ImageView iv_phone_fav = (ImageView) row.findViewById(R.id.phone_fav);
            if (attribute.isPhoneFav)
                iv_phone_fav.setVisibility(View.VISIBLE);
            else
                iv_phone_fav.setVisibility(View.GONE);

            ImageView iv_text_fav = (ImageView) row.findViewById(R.id.text_fav);
            if (attribute.isTextFav)
                iv_text_fav.setVisibility(View.VISIBLE);
            else
                iv_text_fav.setVisibility(View.GONE);
        }
        else if (attribute.getCategory().equalsIgnoreCase(AttributeCategory.Category.EMAIL.getKey()))
        {
            ImageView iv_mail_fav = (ImageView) row.findViewById(R.id.mail_fav);
            if (attribute.isEmailFav)
                iv_mail_fav.setVisibility(View.VISIBLE);
            else
                iv_mail_fav.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindView(Object item, View view, int position) {
        bindAttribute( (ComplexAttribute) item , view , position ) ;
    }

    protected void bindAttribute( ComplexAttribute attr , View view , int position )
    {
        // Rows are recycled, so a listener set for an address row must be removed here, or a later
        // non-address row in the same view would still open maps.
        if (view.hasOnClickListeners()) {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        TextView typeView = (TextView) view.findViewById( R.id.type ) ;
        // The category alone is shown when there is no type name, or for email when the
        // application hides email types. Otherwise type name "Work" and category "email" give
        // "Work email".
        if ( attr.getAttributeTypeName() == null || ( attr.getCategory() != null
                && attr.getCategory().equalsIgnoreCase("email") && DCApplication.getInstance().isEmailTypeHidden()))
            typeView.setText( attr.getCategory() );
        else
            typeView.setText( attr.getAttributeTypeName() + " " + attr.getCategory() ) ;
        // Passing null type list makes bindType return at once, so the type text set above
        // survives. bindDetails still sets the label and any social icon.
        AttributeViews.bindDetails( view , attr , null ) ;

        // The per-icon flags are consulted only for favorites; a non-favorite attribute hides its
        // category's icons regardless of those flags.
        if (attr.isFavorite)
            showFavIcons(view, attr);
        else
            hideFavIcons(view, attr);

        if ( privacyMap != null ) {
            ImageView priView = (ImageView) view.findViewById(R.id.attr_private_status);
            if (privacyMap.containsKey(attr.getAttributeId())) {

                if ((Boolean) privacyMap.get(attr.getAttributeId()))
                {
                    priView.setBackground(ContextCompat.getDrawable(DCApplication.getInstance(), R.drawable.private_locked));
                }
                else {
                    priView.setBackground(ContextCompat.getDrawable(DCApplication.getInstance(), R.drawable.private_unlocked));
                }
                priView.setVisibility(View.VISIBLE);
            } else {
                priView.setVisibility(View.GONE);
            }
        }

// Non-empty address parts are joined, each preceded by '+'. For example, values {"1 Main St", "",
// "Springfield"} give "+1 Main St+Springfield". If every part is null or empty, destination stays
// empty and no listener is attached.
if (attr.getCategory().equalsIgnoreCase("address")) {
    String destination = "";

    for (int cnt = 0; cnt < attr.getValues().length; cnt++) {

        String value = attr.getValues()[cnt];
        if ((value != null) && (value.length() > 0)) {
            destination = destination + "+" + value;
        }
    }
    if(destination.length()>0){
        final String finalDestination = destination;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if(v == null) {
                    return;
                }
                if(activity == null) return;

                // Spaces become '+', and Uri.encode is told to leave '+' unescaped, so the
                // destination reaches the directions URL as plus-separated words. setPackage
                // limits the intent to the Google Maps app.
                Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(finalDestination.replace(" ", "+"), "+"));

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // Each fallback runs only when the previous launch throws
                // ActivityNotFoundException. The order is: the directions URL in the Maps app,
                // then the older maps URL aimed at a named Maps activity, then a generic geo:
                // query, and last an error toast.
                try {
                    activity.startActivity(mapIntent);

                } catch(android.content.ActivityNotFoundException ex) {
                    Uri intentUri = Uri.parse("http://maps.google.com/?daddr=" + Uri.encode(finalDestination, "+"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

                    try {
                        activity.startActivity(intent);
                    } catch(android.content.ActivityNotFoundException ex2) {
                        try {
                            Uri intentUri2 = Uri.parse("geo:0,0?q=" + Uri.encode(finalDestination, "+")); // let user choose from a list of maps apps
                            Intent intentTmp = new Intent(Intent.ACTION_VIEW, intentUri2);
                            activity.startActivity(intentTmp);
                        } catch(android.content.ActivityNotFoundException ex3) {
                            Toast.makeText(activity, R.string.err_no_maps, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }
}
    }
}
