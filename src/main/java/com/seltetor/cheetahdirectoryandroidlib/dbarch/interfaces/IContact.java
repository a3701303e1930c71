package com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces;

/**
 * A person an item can be attributed to: a stored contact or a recruit.
 */
public interface IContact {
}
