/*
 * Saved fragment state holding one group and a raw list of its members.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

import state.FragmentState;

class GroupSelectionState extends FragmentState {
	Group group;
	List members;
}
