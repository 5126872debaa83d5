package com.viterbi.common.base;

/** Stand-in for the viterbi library's presenter. */
public class BasePresenter {
}
