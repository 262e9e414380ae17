package com.cyrinex.cabletricks_store;

/**
 * Reply to the customer search. It has the shape of the area-wise customer reply: customers with
 * their transaction details.
 */
public class ResponseServiceCustomerSearch extends ResponseServiceAreawiseCustomer {
}
