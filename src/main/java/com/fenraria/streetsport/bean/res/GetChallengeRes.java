/*
 * Response with challenge_lists of ChallengeModel entries. The list starts empty, so callers can
 * iterate it before any setter runs; the setter stores the given reference.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.ChallengeModel;

import java.util.ArrayList;
import java.util.List;

public class GetChallengeRes extends CommonRes {
    List<ChallengeModel> challenge_lists = new ArrayList<>();

    public List<ChallengeModel> getChallenge_lists() {
        return challenge_lists;
    }

    public void setChallenge_lists(List<ChallengeModel> challenge_lists) {
        this.challenge_lists = challenge_lists;
    }
}
