/*
 * Holds a contact id, name, token and attribute query as fragment state.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import app.helpers.ContactAttributeQuery;

import state.FragmentState;

class ProfileSnapshot extends FragmentState {
    Long contactId;
    String name, token;
    ContactAttributeQuery attributeQuery;
}
