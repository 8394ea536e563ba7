/*
 * Lazily created singleton that holds the current user, the user's id and the elapsed-realtime
 * mark that LoginCallback sets and SignInterceptor reads.
 */
package com.cydedor.ljx.visaclient.manager;

import java.util.Random;

import com.cydedor.ljx.visaclient.data.UserData;

public final class UserManager
{
    private static UserManager instance;
    int userId;
    public long lastRefreshTime;
    public UserData user;

    private UserManager()
    {
        this.user = new UserData();
    }

    public static UserManager getInstance()
    {
        if (instance == null)
            instance = new UserManager();
        return instance;
    }

    /**
     * Returns a random int that is never -1: a draw of -1 is thrown away and drawn again, while
     * every other value, negatives included, is accepted.
     */
    public static int generateId()
    {
        Random random = new Random();
        while (true)
        {
            int value = random.nextInt();
            if (value != -1)
                return value;
        }
    }
}
