/*
 * Lists the privacy settings of contact attributes for one group, reading them through a
 * ContactAttributeQuery and binding them into the list with PrivacyListBinder. readArguments takes
 * the group id and name from the arguments. fillDirectory creates the query, or reopens its
 * database, and then refreshes. Each successful task result triggers another refresh. The group
 * id, name, token and query are carried across configuration changes in a ProfileSnapshot.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.List;

import app.adapters.CompositeAdapter;
import app.fragments.BaseCheetahListFragment;
import binders.PrivacyListBinder;
import common.FragmentType;
import app.helpers.ContactAttributeQuery;
import results.TaskResult;

public class GroupPrivacyFragment extends
        BaseCheetahListFragment<ProfileSnapshot> {

	private Long groupId;
	private String groupName;
	private ContactAttributeQuery members;

	/**
	 * groupId must be non-null, because putLong unboxes it.
	 */
	public static GroupPrivacyFragment newInstance(Long groupId,
			String groupName) {
		GroupPrivacyFragment fragment = new GroupPrivacyFragment();
		Bundle args = new Bundle();
		args.putLong("groupId", groupId);
		args.putString("group_name", groupName);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected ProfileSnapshot packNonConfigurationData() {
		ProfileSnapshot data = new ProfileSnapshot();
		data.contactId = groupId;
		data.name = groupName;
		data.token = token;
		data.attributeQuery = members;
		return data;
	}

	public void reload() {
		refreshList();
	}

	@Override
	public FragmentType getFragmentType() {
		return FragmentType.ProfilePrivate;
	}

	@Override
	public String getName() {
		// Combines the group id and name, so each group gets its own name. For example, id 7 and
		// "Sales" give "ProfilePrivateFragment7Sales".
		return "ProfilePrivateFragment" + groupId + groupName;
	}

	@Override
	public String getSubtitle() {
		return getResources().getString(R.string.contact_attrs_privacy_title);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_group_private_layout;
	}

	@Override
	public void onSyncCompletedUIThread(Intent intent) {
		super.onSyncCompletedUIThread(intent);
	}

	@Override
	public void onTaskCompleted(TaskResult result) {
		if (result.isSuccessful()) {
			reload();
		}
	}

	@Override
	protected void readArguments(Bundle args) {
		super.readArguments(args);
		groupId = args.getLong("groupId");
		groupName = args.getString("group_name");
	}

	/**
	 * The first call creates the query. Later calls reopen the database of the query that already
	 * exists, including one restored from the snapshot.
	 */
	@Override
	protected void fillDirectory() {
		if (members == null) {
			members = new ContactAttributeQuery(myContactId, token);
		} else {
			members.reopenDatabase();
		}
		refreshList();
	}

	/**
	 * Requires members to be set, either by fillDirectory or by loadNonConfigurationData. The
	 * adapter is notified only when at least one attribute came back.
	 */
	protected void refreshList() {
		List contacts = members.getContactAttributes(groupId);
		PrivacyListBinder.bind(this, contacts,
				getResources(), members);

		if (contacts.size() != 0) {
			((CompositeAdapter) getListAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	protected ProfileSnapshot createStateWrapper() {
		return new ProfileSnapshot();
	}

	/**
	 * Copies back exactly the fields written by packNonConfigurationData.
	 */
	@Override
	protected void loadNonConfigurationData(ProfileSnapshot stateWrapper) {
		this.groupId = stateWrapper.contactId;
		this.groupName = stateWrapper.name;
		this.token = stateWrapper.token;
		this.members = stateWrapper.attributeQuery;
	}

}
