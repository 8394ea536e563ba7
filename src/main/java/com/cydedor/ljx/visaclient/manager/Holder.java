/*
 * Class with one public static field of its own type and no other members.
 */
package com.cydedor.ljx.visaclient.manager;

public final class Holder {
    public static Holder instance;
}
