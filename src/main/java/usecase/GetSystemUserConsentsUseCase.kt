package usecase

import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.model.consent.ConsentsType
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel
import consents.LoadUserConsentsUseCase
import io.reactivex.Single

/** The system consents a new account is asked for, as the fields of the consents form. */
class GetSystemUserConsentsUseCase(private val loadUserConsentsUseCase: LoadUserConsentsUseCase) {

    fun getSystemUserConsents(): Single<List<CustomFormFieldDomainModel>> =
        loadUserConsentsUseCase.load(ConsentsType.SystemConsents).map { DataModelMapper.toCustomFormFields(it) }
}
