package com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset;

/**
 * The two counts of RApplicationDao.countCheckInAdminApplications: check-in admin applications of a
 * group (app_num) and admin check-in items under that group (items_num).
 */
public class AdminAppNumTuple {
    public int app_num;

    public int items_num;
}
