package app.helpers;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact's attributes grouped by category (phone, email, social), and the social networks the
 * social attributes belong to.
 */
public class AttributeCategory {

    /**
     * The categories, by the lower-case key the server gives an attribute's category.
     */
    public enum Category {
        PHONE("phone"),
        EMAIL("email"),
        SOCIAL("social");

        private final String key;

        Category(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return key;
        }
    }

    /**
     * The social networks, by the attribute type name of their attributes.
     */
    public enum SocialNetwork {
        FACEBOOK("facebook", "Facebook"),
        TWITTER("twitter", "Twitter"),
        LINKEDIN("linkedin", "LinkedIn"),
        SKYPE("skype", "Skype"),
        YAHOO("yahoo", "Yahoo");

        private final String key;
        private final String name;

        SocialNetwork(String key, String name) {
            this.key = key;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        /**
         * The network of an attribute type name, ignoring case; null for any other name.
         */
        public static SocialNetwork fromName(String typeName) {
            for (SocialNetwork network : values()) {
                if (network.key.equalsIgnoreCase(typeName)) {
                    return network;
                }
            }
            return null;
        }
    }

    private final List<ComplexAttribute> attributes = new ArrayList<>();

    public AttributeCategory(List attributes) {
        if (attributes != null) {
            for (Object attribute : attributes) {
                this.attributes.add((ComplexAttribute) attribute);
            }
        }
    }

    public static SocialNetwork getSocialNetwork(ComplexAttribute attribute) {
        return SocialNetwork.fromName(attribute.getAttributeTypeName());
    }

    /**
     * The attributes of the category, in the order they were given.
     */
    public List getAttributes(Category category) {
        List<ComplexAttribute> result = new ArrayList<>();
        for (ComplexAttribute attribute : attributes) {
            if (category.getKey().equalsIgnoreCase(attribute.getCategory())) {
                result.add(attribute);
            }
        }
        return result;
    }

    /**
     * The social attributes of the network.
     */
    public List getSocialAttributes(SocialNetwork network) {
        List<ComplexAttribute> result = new ArrayList<>();
        for (Object attribute : getAttributes(Category.SOCIAL)) {
            if (getSocialNetwork((ComplexAttribute) attribute) == network) {
                result.add((ComplexAttribute) attribute);
            }
        }
        return result;
    }
}
