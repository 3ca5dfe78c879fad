package com.beltera.mcs.dynamicworkflow.views.creator.image;

public class DynamicImageCreator$ArrayOutOfBoundsException extends RuntimeException {}
