package common;

/**
 * The screens of the app. A fragment stores its type in its arguments under "fragment_type", and
 * the back stack builds the fragment again from it.
 */
public enum FragmentType {
    Activation,
    BottomBox,
    Calendar,
    CheckInMap,
    CheckInMapless,
    Comments,
    Contact,
    ContactListing,
    Favorites,
    Feed,
    FilePickForm,
    GroupHome,
    GroupListing,
    HomePage,
    Profile,
    ProfilePrivate,
    QRCodeMembershipCard,
    Registration,
    SelectCheckInAccounts,
    SelfAdminCheckin,
    SelfAdminScan,
    SelfCheckin,
    WebFragment
}
