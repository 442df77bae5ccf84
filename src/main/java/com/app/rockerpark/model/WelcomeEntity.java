package com.app.rockerpark.model;

/**
 * The splash screen's image reply: the same shape as CommonImageEntity.
 */
public class WelcomeEntity extends CommonImageEntity {
}
