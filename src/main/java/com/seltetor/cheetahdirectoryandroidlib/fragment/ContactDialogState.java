/*
 * Carries a contact dialog's data across configuration changes: its items, the contact, the open
 * dialog and loader, and multi-select progress as a checked array, a checked count and a filter
 * that starts empty.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;

import java.util.List;

import state.FragmentState;
import app.helpers.DialogController;
import app.helper.ViewEventType;

class ContactDialogState extends FragmentState {
    boolean multiSelect;
    ViewEventType adapter;
    List items;
    boolean selectable;
    DialogController loader;
    int position;
    ComplexContact contact;
    AlertDialog dialog;
    int checkedCount = 0;
    boolean[] checkedItems = null;
    String filter = "";
}
