package com.beltera.mcs.views.videoview;

public class FragmentException extends RuntimeException {}
