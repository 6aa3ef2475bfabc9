/*
 * Concrete ArrayList of VoteResItem, keeping the element type visible to reflection-based parsers.
 */
package com.obtefen.apen.model.api.data

class VoteRes : ArrayList<VoteResItem>()
