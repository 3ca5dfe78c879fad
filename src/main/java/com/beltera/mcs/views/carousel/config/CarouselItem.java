package com.beltera.mcs.views.carousel.config;

/**
 * One tile of the carousel configuration.
 */
public class CarouselItem {
}
