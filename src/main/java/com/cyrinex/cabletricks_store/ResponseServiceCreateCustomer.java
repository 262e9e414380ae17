package com.cyrinex.cabletricks_store;

/**
 * Reply to the customer creation; nothing reads it.
 */
public class ResponseServiceCreateCustomer {
}
