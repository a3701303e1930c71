/*
 * Holds one Room row of the attribute table: a contact's typed attribute with up to ten string
 * slots plus validated and from_vms flags. Each slot has its own getter and setter, and
 * getValue(int)/setValue(int, String) map 1-based indexes onto them. getValues, setValues,
 * getValue() and getFirstNonNullValue are built on those indexed accessors. The key covers the
 * four ids and from_vms, so rows differing only in that flag are distinct.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

/**
 * The five key columns include attributeId and groupId, which default to -1 when never set, so
 * unset rows share that value in the key.
 */
@Entity(primaryKeys = {"attributeId", "contactId", "attributeTypeId", "groupId", "from_vms"}
        , tableName = "attribute")
public class Attribute extends BaseAbsPOJO {


    //region Members

    private long attributeId = -1;
    private long attributeTypeId;
    private long contactId ;
    // Defaults to -1, the same value BaseAbsPOJO returns from getGroupId.
    private long groupId = -1;
    private String value1;
    // Static and not final, so it is shared by every instance and changing it alters getValue()
    // output everywhere; @Ignore keeps Room from mapping it to a column.
    @Ignore
    public static String splitPrefix = "\t";
    private String value2;
    private String value3;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;
    private String value9;
    private String value10;

    // Stored through BooleanConverter rather than Room's default boolean mapping.
    @TypeConverters(BooleanConverter.class)
    private boolean validated;

    @TypeConverters(BooleanConverter.class)
    private boolean from_vms = false;

    //endregion

    @Override
    public long getNumId() {
        return attributeId;
    }

    // The string form of attributeId, e.g. 42 becomes "42".
    public String getId() {
        return "" + attributeId;
    }

    @Override
    public long getContactId()
    {
        return contactId;
    }

    @Override
    public long getGroupId()
    {
        return groupId;
    }

    /**
     * This value could be used as a "HashKey" to any collection of this object (Map, Set)
     */

    public String getHashKey() {
        // from_vms is not part of this key, so two rows differing only in that flag collide; e.g.
        // ids 5, 12, 3 and group -1 give "5#12#3#-1".
        return attributeId+"#"+contactId+"#"+attributeTypeId + "#" +groupId;
    }

    //region Private Methods

    public long getAttributeId() {
        return attributeId;
    }

    // ind is 0-based into getValues(), so 0 is value1 and 9 is value10; the whole array is rebuilt
    // on every call.
    private void appendArrayVal(StringBuilder sb, int ind){
        String[] arr= getValues();
        if (ind < arr.length) {
            String v = arr[ind];
            if (v != null) {
                v = v.trim();
                if (v.length() > 0) {
                    // The separator goes only between values, so the result never starts with a
                    // tab.
                    if (sb.length() > 0)
                        sb.append(splitPrefix);
                    sb.append(v);
                }
            }
        }
    }

    //endregion

    //region Getters for properties

    public long getAttributeTypeId() {
        return attributeTypeId;
    }

    // Joins slots value1, value6, value7, value8 and value10 (array indexes 0, 5, 6, 7, 9); null
    // or blank slots are skipped. E.g. value1 " Ann ", value6 null, value7 "", value8 "x" gives
    // "Ann\tx".
    public String getValue() {
        StringBuilder sb = new StringBuilder();
        appendArrayVal(sb, 0);
        appendArrayVal(sb, 5);
        appendArrayVal(sb, 6);
        appendArrayVal(sb, 7);
        appendArrayVal(sb, 9);

        return sb.toString();
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public String getValue4() {
        return value4;
    }

    public String getValue5() {
        return value5;
    }

    public String getValue6() {
        return value6;
    }

    public String getValue7() {
        return value7;
    }

    public String getValue8() {
        return value8;
    }

    public String getValue9() {
        return value9;
    }

    public String getValue10() {
        return value10;
    }

    public boolean isValidated() {
        return validated;
    }

    // Returns the first non-null slot untrimmed, which may itself be empty or blank; "" only when
    // all ten slots are null.
    public String getFirstNonNullValue() {
        String[] arr = getValues();
        for (String s : arr) {
            if (s != null)
                return s;
        }
        return "";
    }
    //region Setters for properties

    public void setAttributeId(long attributeId) {
        this.attributeId = attributeId;
    }

    public void setAttributeTypeId(long attributeTypeId) {
        this.attributeTypeId = attributeTypeId;
    }

    public void setContactId(long contactId)
    {
        this.contactId = contactId;
    }

    public void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public void setValue10(String value10) {
        this.value10 = value10;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    //endregion

    //region Getters/Setters for Generic value properties

    public String getValue(int index) {
        String val = "undefined";
        // The range check throws before the switch, so the default branch below cannot be reached.
        if (index < 1 || index > 10)
            throw new java.lang.RuntimeException("getValue index not in range 1..10, index = " + index);

        switch (index) {
            case 1:
                val = getValue1();
                break;
            case 2:
                val = getValue2();
                break;
            case 3:
                val = getValue3();
                break;
            case 4:
                val = getValue4();
                break;
            case 5:
                val = getValue5();
                break;
            case 6:
                val = getValue6();
                break;
            case 7:
                val = getValue7();
                break;
            case 8:
                val = getValue8();
                break;
            case 9:
                val = getValue9();
                break;
            case 10:
                val = getValue10();
                break;
            default:
                val = getValue1(); // if for any reason index is out of range, return first
        }
        return val;
    }

    // Result is always length 10 with res[0] holding value1; null slots stay null.
    public String[] getValues() {
        String[] res = new String[10];
        String val;
        for (int i = 0; i < 10; ++i) {
            val = getValue(1 + i);
            res[i] = val;
        }
        return res;
    }

    // Indexes outside 1..10 are ignored
    public void setValue(int index,  String value) {
        switch (index) {
            case 1:
                setValue1(value);
                break;
            case 2:
                setValue2(value);
                break;
            case 3:
                setValue3(value);
                break;
            case 4:
                setValue4(value);
                break;
            case 5:
                setValue5(value);
                break;
            case 6:
                setValue6(value);
                break;
            case 7:
                setValue7(value);
                break;
            case 8:
                setValue8(value);
                break;
            case 9:
                setValue9(value);
                break;
            case 10:
                setValue10(value);
                break;
            default:
                break;
        }
    }

    // Entries past the tenth are ignored, and a shorter array leaves the remaining slots
    // unchanged; a null entry clears its slot.
    public void setValues(String[] values) {
        for (int i = 0; i < values.length; ++i) {
            int index = i + 1;
            if (index <= 10) {
                String value = values[i];
                setValue(index, value);
            }
        }
    }

    // Kept as a plain string and not part of the primary key.
    private String vms_modified_date;
    public void setVms_modified_date(String vms_modified_date) {
        this.vms_modified_date = vms_modified_date;
    }
    public String getVms_modified_date() { return this.vms_modified_date; }

    // Changing this flag changes the row's primary key.
    public void setFrom_vms(boolean from_vms) { this.from_vms = from_vms; }
    public boolean getFrom_vms() { return this.from_vms; }

    //endregion
}
