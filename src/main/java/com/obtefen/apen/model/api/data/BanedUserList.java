/*
 * Gson target whose blockedUsers JSON array becomes the BanedUser list; null when the key is
 * absent.
 */
package com.obtefen.apen.model.api.data;

import java.util.List;

public class BanedUserList {
    // For Gson
    private List<BanedUser> blockedUsers;

    public List<BanedUser> getBlockedUsersList() {
        return blockedUsers;
    }

    public void setBlockedUsersList(List<BanedUser> _blockedUsers) {
        this.blockedUsers = _blockedUsers;
    }
}
