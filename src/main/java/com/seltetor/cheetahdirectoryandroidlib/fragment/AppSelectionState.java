/*
 * Holds a selected application, a list position and a text in a FragmentState, so a fragment can
 * carry them across a configuration change and read them back through plain getters and setters.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import state.FragmentState;

/**
 * 
 * A wrapper class to store data between configuration changes
 * 
 */
public final class AppSelectionState extends FragmentState {

	private RApplication application;
	/**
	 * Stays 0 until setPosition is called, so an unset position reads the same as the first row.
	 */
	private int position;
	private String text;

	public final RApplication getApplication() {
		return this.application;
	}

	public final int getPosition() {
		return this.position;
	}

	public final String getText() {
		return this.text;
	}

	public final void setApplication(RApplication application) {
		this.application = application;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final void setText(String text) {
		this.text = text;
	}
}
