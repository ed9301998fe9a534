/*
 * An empty class in the entity package with no fields or methods.
 */
package com.lantavio.common.tools.entity;

public class UserReturnVisit {
}
