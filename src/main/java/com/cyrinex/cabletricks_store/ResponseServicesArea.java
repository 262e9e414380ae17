package com.cyrinex.cabletricks_store;

/**
 * Reply to the area request; nothing reads it.
 */
public class ResponseServicesArea {
}
