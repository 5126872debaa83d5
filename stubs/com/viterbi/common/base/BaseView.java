package com.viterbi.common.base;

/** Stand-in for the viterbi view callbacks. */
public interface BaseView {
    void networkstateChange(boolean isAvailable);

    void hideLoading();
}
