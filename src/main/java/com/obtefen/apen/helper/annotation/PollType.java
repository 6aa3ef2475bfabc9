/*
 * Integer poll states 0 to 3: none, voting, voted and vote ended.
 */
package com.obtefen.apen.helper.annotation;

public @interface PollType {
    int NONE = 0;
    int VOTING = 1;
    int VOTED = 2;
    int VOTE_END = 3;
}
