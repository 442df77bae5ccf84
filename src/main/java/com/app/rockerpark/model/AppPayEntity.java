/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.app.rockerpark.model;

public class AppPayEntity {
}
