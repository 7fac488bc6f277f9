package com.quaderel.domain.repository;

import app.partners2.GetPartnersInput;
import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by PartnersStorage. */
public interface PartnersRepository {

    c_2 getPartners(GetPartnersInput getPartnersInput);
}
