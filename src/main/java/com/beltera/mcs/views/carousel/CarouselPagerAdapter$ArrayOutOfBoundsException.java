package com.beltera.mcs.views.carousel;

public class CarouselPagerAdapter$ArrayOutOfBoundsException extends RuntimeException {}
