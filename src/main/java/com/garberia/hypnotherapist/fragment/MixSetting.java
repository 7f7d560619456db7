package com.garberia.hypnotherapist.fragment;

/**
 * Has no members of its own; all behaviour comes from BaseFragment.
 */
public class MixSetting extends BaseFragment {}
