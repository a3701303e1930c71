/*
 * Plain data holder extending FragmentState that groups a contact view's contact, three untyped
 * lists, a count, a checked flag, and live UI objects such as a dialog, a photo, an adapter and a
 * dialog helper; it has no behaviour of its own.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.graphics.Bitmap;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;

import state.FragmentState;
import app.helpers.DialogController;
import app.helpers.PendingListHolder;

import java.util.List;

class ContactViewState extends FragmentState
{
    Contact contact;
    List pendingContacts;
    List selectedContacts;
    List contacts;
    Integer count;
    boolean checked;
    AlertDialog dialog;
    Bitmap photo;
    PendingListHolder adapter;
    DialogController helper;
}
