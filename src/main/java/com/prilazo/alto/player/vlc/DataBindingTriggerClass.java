package com.prilazo.alto.player.vlc;

/**
 * Empty class that triggers DataBinding code generation.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
