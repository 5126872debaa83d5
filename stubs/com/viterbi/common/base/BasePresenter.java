package com.viterbi.common.base;

/** Stand-in for the viterbi library's presenter type; the screens here use none. */
public class BasePresenter {
}
