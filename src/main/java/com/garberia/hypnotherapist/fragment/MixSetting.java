/*
 * Empty subclass of the mix2 package's BaseFragment, adding no members.
 */
package com.garberia.hypnotherapist.fragment;

import com.garberia.hypnotherapist.mix2.BaseFragment;

public class MixSetting extends BaseFragment {}
