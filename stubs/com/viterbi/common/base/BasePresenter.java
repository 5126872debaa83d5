package com.viterbi.common.base;

/** Stand-in for the viterbi presenter. */
public class BasePresenter {
}
