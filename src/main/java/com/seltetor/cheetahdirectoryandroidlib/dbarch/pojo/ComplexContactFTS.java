package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Fts4;

/**
 * Full-text index over the names of complexcontact; Room keeps it in step with that table through
 * triggers.
 */
@Fts4(contentEntity = ComplexContact.class)
public class ComplexContactFTS {

    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
