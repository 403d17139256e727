/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package com.dorvofen.xytx.film.bean

class UserEntity
