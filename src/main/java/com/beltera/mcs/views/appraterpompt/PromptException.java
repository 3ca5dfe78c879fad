package com.beltera.mcs.views.appraterpompt;

public class PromptException extends RuntimeException {}
